/*
 * Builds the wizard's Eclipse configuration section. The constructor reads a group title and one
 * import-preference description from the extension element. viewToSetEclipseConfig then builds a
 * CheckGroup holding a single directory-chooser row for that preference. The constructor must run
 * before the view, because the view uses both fields. checkGroup stays null until the view is
 * built or setCheckGroup is called.
 */
package org.omg.lifl.eclipse.plugin.project.OpenCCM.utils;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.omg.lifl.eclipse.plugin.project.utils.AttributeManager;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.CheckGroup;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.DirectoryChooserCheckTextSetter;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.SetterGroupPreference;

public class EclipseConfigChooser {

	private String groupTitle;
	private Group group_ORB_Chooser;
	private CheckGroup checkGroup;

	private SetterGroupPreference _ImportWorkbenchPreference;

	public EclipseConfigChooser(IConfigurationElement elem) {

		groupTitle = AttributeManager.getAttribute(elem,
				"EclipseConfigGroupLabel");
		_ImportWorkbenchPreference = AttributeManager.getAllAttribute(elem,
				"ImportPreference");

	}

	public void viewToSetEclipseConfig(Composite composite) {

		checkGroup = new CheckGroup(composite, groupTitle);
		Group parent_group = new Group(checkGroup.getGroup(), SWT.NONE);
		parent_group.setLayout(new RowLayout(SWT.VERTICAL));
		// The vertical row container is handed to the CheckGroup as its sub-group, so the chooser
		// row sits under that check.
		checkGroup.setSubGroup(parent_group);
		// The chooser instance is not stored, so only _ImportWorkbenchPreference stays reachable
		// through the getter.
		new DirectoryChooserCheckTextSetter(parent_group,
				_ImportWorkbenchPreference);
	}

	public CheckGroup getCheckGroup() {
		return checkGroup;
	}

	public void setCheckGroup(CheckGroup checkGroup) {
		this.checkGroup = checkGroup;
	}

	public void set_ImportWorkbenchPreference(
			SetterGroupPreference importWorkbenchPreference) {
		this._ImportWorkbenchPreference = importWorkbenchPreference;
	}

	public SetterGroupPreference get_ImportWorkbenchPreference() {
		return _ImportWorkbenchPreference;
	}

}
