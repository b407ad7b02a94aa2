package org.omg.lifl.eclipse.plugin.project.utils.SWT;

import org.eclipse.swt.widgets.Composite;

/**
 * A DirectoryChooserNoCheckTextSetter row with a check box bound to the
 * preference's enable flag.
 */
public class DirectoryChooserCheckTextSetter extends
		DirectoryChooserNoCheckTextSetter {

	public DirectoryChooserCheckTextSetter(Composite parent,
			SetterGroupPreference preference) {
		super(parent, preference);
		// The check box is made after the label and value widgets and then moved to the front. The
		// row reads check, label, value widgets.
		createEnableCheck();
	}

}
