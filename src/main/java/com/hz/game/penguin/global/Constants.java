/*
 * Holds compile-time settings shared across the game: build flags, the 480×320 logical screen,
 * penguin placement and physics factors, frame timing and milestone text layout.
 */
package com.hz.game.penguin.global;

public class Constants {
    
    public static final boolean DEBUG = true;
    /**
     * Being a constant expression, this flag and THRESHOLD_AD are inlined into callers, so
     * changing them means recompiling every user; with false, THRESHOLD_AD is 70 rather than 100.
     */
    public static final boolean ISFULLVERSION = false;
    
    public static final String DEBUG_TAG = "Penguin Debug";
    
    public static final String YOUR_SCORE = "score";
    /**
     * Float approximation of pi, less precise than Math.PI, which lets float arithmetic use it
     * without casts.
     */
    public static final float PI = 3.14159f;
    
    public static final int LOGIC_GAME_WIDTH = 480;
    public static final int LOGIC_GAME_HEIGHT = 320;
    
    
    public static final int PENGUIN_HEIGHT = 45;
    
    public static final int THRESHOLD_AD = ISFULLVERSION?100:70;
    public static final int THRESHOLD_STOP = 5;
    
    public static final int LOGIC_ORIGIN_X = 418;
    public static final int LOGIC_ORIGIN_Y = 270;
    
    public static final int PENGUIN_MAX_OFFSET = 340;
    
    public static final int PENGUIN_INIT_BOTTOM = 195;
    
    public static final int PENGUIN_HEAD_BURIED_LENGTH = 0; 
    
    //max y when the club meet the penguin
    public static final int Y_WHEN_CLUB_MEET_PENGUIN = 60;
    
    public static final int FRAME_LAST_MS = 50;
    public static final int FRAME_COUNT_JUMP_DOWN = 20;
    public static final int FRAME_COUNT_ELASTIC_COLLISION = 3;
    
    public static final float PENGUIN_INIT_SPEED_FACTOR = 0.29f;
    public static final float GRAVITY = 1f;
    public static final float FRICTION_ICE = 0.6f;
    public static final float FRICTION_AIR = 0.1f;
    public static final float COLLISION_ATTENUATE_RATE = 0.285f;
    
    public static final float MILESTONE_TEXT_SIZE = 20f;
    public static final float MILESTONE_TEXT_OFFSET_X = 47f;
    public static final float MILESTONE_TEXT_OFFSET_Y = 17f;
    
    public static final String TS_EMAIL = "merchant@pay.example";

}
