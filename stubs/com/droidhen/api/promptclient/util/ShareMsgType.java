// Stand-in for the prompt client library: what a shared message is about.
package com.droidhen.api.promptclient.util;

public enum ShareMsgType {
	Score
}
