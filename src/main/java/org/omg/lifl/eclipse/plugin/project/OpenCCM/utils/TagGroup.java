package org.omg.lifl.eclipse.plugin.project.OpenCCM.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs each tag with the value at the same index.
 */
public class TagGroup {

	private Map theTags = new HashMap();

	/**
	 * values must be at least as long as tags. A repeated tag keeps its last value.
	 */
	public TagGroup(String[] tags, String[] values) {
		for (int i = 0; i < tags.length; i++) {
			theTags.put(tags[i], values[i]);
		}
	}

	public Map getTheTags() {
		return theTags;
	}

}
