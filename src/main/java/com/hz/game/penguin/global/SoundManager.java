/*
 * Contract for playing and releasing sound effects, each effect being a Type constant that carries
 * its own sound id.
 */
package com.hz.game.penguin.global;

public interface SoundManager {
    static enum Type {
        WaitStart, WaitSwing, Swing, Fly, Landing, LandingRebound, GameOver;
        
        /**
         * There is one value per constant for the whole app, and it is 0 until setSoundId runs.
         */
        private int _soundId;
        public void setSoundId(int id){
            _soundId = id;
        }
        
        public int getSoundId(){
            return _soundId;
        }
    }
    
    public void playSoundEffect(Type type);
    
    public void release();
}
