// Stand-in for the old Google ads SDK: what an ad is asked for with.
package com.google.ads;

import java.util.Set;

public class AdRequest {
	private boolean _testing;
	private Set<String> _keywords;

	public void setTesting(boolean testing) {
		_testing = testing;
	}

	public void setKeywords(Set<String> keywords) {
		_keywords = keywords;
	}

	boolean isTesting() {
		return _testing;
	}

	Set<String> getKeywords() {
		return _keywords;
	}
}
