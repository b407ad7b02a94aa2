/*
 * Returns display strings by key from a bundle loaded once when the class initializes; getString
 * throws MissingResourceException for an unknown key.
 */
package org.omg.lifl.eclipse.plugin.project.OpenCCM.utils;

import java.util.ResourceBundle;

/**
 * The plug-in's strings, read from ProjectMessages.properties.
 */
public class ProjectMessages {

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle("org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.ProjectMessages");

	public static String getString(String key) {
		return RESOURCE_BUNDLE.getString(key);
	}

}
