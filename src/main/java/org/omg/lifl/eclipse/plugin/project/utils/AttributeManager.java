package org.omg.lifl.eclipse.plugin.project.utils;

import org.eclipse.core.runtime.IConfigurationElement;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.SetterGroupPreference;

/**
 * Reads the settings carried by the attributes of the extension element.
 */
public class AttributeManager {

	/**
	 * @return the value of the attribute name, or null when the element has none
	 */
	public static String getAttribute(IConfigurationElement elem, String name) {
		return elem.getAttribute(name);
	}

	/**
	 * A preference name is the three attributes nameLabel, nameValue and
	 * nameEnable.
	 */
	public static SetterGroupPreference getAllAttribute(
			IConfigurationElement elem, String name) {
		// For name "ORB" this reads ORBLabel, ORBValue and ORBEnable. Enable is true only for
		// "true" in any case. Absent or any other text gives false.
		return new SetterGroupPreference(getAttribute(elem, name + "Label"),
				getAttribute(elem, name + "Value"), Boolean.valueOf(
						getAttribute(elem, name + "Enable")).booleanValue());
	}

}
