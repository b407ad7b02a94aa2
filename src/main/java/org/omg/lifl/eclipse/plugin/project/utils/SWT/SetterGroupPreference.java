package org.omg.lifl.eclipse.plugin.project.utils.SWT;

/**
 * One setting of the wizard: its label, its value (the name) and its enable
 * flag. The setters write the user's edits back into it.
 */
public class SetterGroupPreference {

	/**
	 * The label never changes. The name, a path or "on"/"off", and the enable flag follow the
	 * user's edits.
	 */
	private String _Label;
	private String _Name;
	private boolean enable;

	public SetterGroupPreference(String label, String name, boolean enable) {
		_Label = label;
		_Name = name;
		this.enable = enable;
	}

	public String get_Label() {
		return _Label;
	}

	public String get_Name() {
		return _Name;
	}

	public void set_Name(String name) {
		_Name = name;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
