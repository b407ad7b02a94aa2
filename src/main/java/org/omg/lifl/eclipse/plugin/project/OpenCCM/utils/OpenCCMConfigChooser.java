/*
 * Holds the OpenCCM and ORB section of the project wizard. The constructor reads a group title, an
 * ORB name and ten preference descriptions from the extension element, and viewToSetCCMConfig lays
 * them out as rows inside a CheckGroup. BuildPropertySet reads each preference, takes get_Name
 * only when isEnable is true, and writes the result into Ant filter tokens. CPManager uses the ORB
 * name and ORB directory to set classpath variables.
 */
package org.omg.lifl.eclipse.plugin.project.OpenCCM.utils;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.omg.lifl.eclipse.plugin.project.utils.AttributeManager;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.CheckGroup;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.DirectoryChooserCheckRadioButtonSetter;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.DirectoryChooserCheckTextSetter;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.DirectoryChooserNoCheckTextSetter;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.SetterGroupPreference;

public class OpenCCMConfigChooser {

	private String groupTitle;
	private Group group_ORB_Chooser;
	private CheckGroup checkGroup;

	/**
	 * BuildPropertySet writes this plain string as ORB.NAME. CPManager replaces '-' and '.' with
	 * '_' and looks up a jar list that has entries only for ORBacus-4.1 and OpenORB-1.3.0. For
	 * example, ORBacus-4.1 becomes ORBacus_4_1, which gives the variables ORBacus_4_1__OB and
	 * ORBacus_4_1__OBNaming.
	 */
	private String _ORBName;

	/**
	 * CPManager uses get_Name as the ORB root and appends /lib/<jar>.jar to it. BuildPropertySet
	 * emits it as ORB.HOME.DIR when enabled.
	 */
	private SetterGroupPreference _ORBpreference;
	private SetterGroupPreference _InstallOpenCCM;
	private SetterGroupPreference _TransactionpreferenceHome;
	private SetterGroupPreference _TransactionpreferenceJar;
	private SetterGroupPreference _NSDirPreference;

	private SetterGroupPreference _PreprocessorPreference;
	private SetterGroupPreference _JavaccPreference;

	/**
	 * BuildPropertySet copies these into BUILD.DEBUG, BUILD.DEPRECATION and BUILD.OPTIMIZE. A
	 * disabled or empty option becomes the text unused.
	 */
	private SetterGroupPreference _CompilationOptionDebugPreference;
	private SetterGroupPreference _CompilationOptionDeprecationPreference;
	private SetterGroupPreference _CompilationOptionOptimizePreference;

	/**
	 * This only reads descriptions and creates no widgets, so the preference getters work right
	 * after construction but getCheckGroup does not.
	 */
	public OpenCCMConfigChooser(IConfigurationElement elem) {

		groupTitle = AttributeManager.getAttribute(elem,
				"ORBConfigGroupLabel");

		_ORBName = AttributeManager.getAttribute(elem,
				"ORBName");

		_ORBpreference = AttributeManager.getAllAttribute(elem,
				"OB");
		_InstallOpenCCM = AttributeManager.getAllAttribute(elem,
		"InstallOpenCCM");
		
		_TransactionpreferenceHome = AttributeManager.getAllAttribute(elem,
				"TransactionHome");
		_TransactionpreferenceJar = AttributeManager.getAllAttribute(elem,
				"TransactionJar");
		_NSDirPreference = AttributeManager.getAllAttribute(elem,
				"NShomeDir");
		_PreprocessorPreference = AttributeManager.getAllAttribute(elem,
				"CppDir");
		_JavaccPreference = AttributeManager.getAllAttribute(elem,
				"JavaccDir");

		_CompilationOptionDebugPreference = AttributeManager.getAllAttribute(
				elem, "CompilationOptionDebug");

		_CompilationOptionDeprecationPreference = AttributeManager
				.getAllAttribute(elem,
						"CompilationOptionDeprecation");
		_CompilationOptionOptimizePreference = AttributeManager
				.getAllAttribute(elem,
						"CompilationOptionOptimize");
	}

	public void viewToSetCCMConfig(Composite composite) {

		checkGroup = new CheckGroup(composite, groupTitle);
		Group parent_group = new Group(checkGroup.getGroup(), SWT.NONE);
		parent_group.setLayout(new RowLayout(SWT.VERTICAL));
		// The rows below are added in display order, one per preference. The setter objects are
		// not kept, so later reads go through the preference fields.
		checkGroup.setSubGroup(parent_group);

		
		// The ORB directory row uses the no-check variant, unlike the path rows below.
		// BuildPropertySet still tests isEnable on this preference before reading its name.
		new DirectoryChooserNoCheckTextSetter(parent_group, _ORBpreference);
		new DirectoryChooserCheckTextSetter(parent_group, _InstallOpenCCM);
		new DirectoryChooserCheckTextSetter(parent_group,
				_TransactionpreferenceHome);
		new DirectoryChooserCheckTextSetter(parent_group,
				_TransactionpreferenceJar);
		new DirectoryChooserCheckTextSetter(parent_group, _NSDirPreference);
		new DirectoryChooserCheckTextSetter(parent_group,
				_PreprocessorPreference);
		new DirectoryChooserCheckTextSetter(parent_group, _JavaccPreference);
		
		// The three compilation options get radio-button rows instead of directory-text rows.
		new DirectoryChooserCheckRadioButtonSetter(parent_group, _CompilationOptionDebugPreference);
		new DirectoryChooserCheckRadioButtonSetter(parent_group, _CompilationOptionDeprecationPreference);
		new DirectoryChooserCheckRadioButtonSetter(parent_group, _CompilationOptionOptimizePreference);		
		
		
	}

	public String get_ORBName() {
		return _ORBName;
	}

	public void set_ORBName(String name) {
		_ORBName = name;
	}
	
	/**
	 * Returns null until viewToSetCCMConfig has run or a group has been set.
	 */
	public CheckGroup getCheckGroup() {
		return checkGroup;
	}

	public void setCheckGroup(CheckGroup checkGroup) {
		this.checkGroup = checkGroup;
	}

	public SetterGroupPreference get_ORBpreference() {
		return _ORBpreference;
	}

	public void set_ORBpreference(SetterGroupPreference preference) {
		_ORBpreference = preference;
	}

	/**
	 * Emitted as OTS.HOME.DIR in both the full and the classpath filter sets built by
	 * BuildPropertySet.
	 */
	public SetterGroupPreference get_TransactionpreferenceHome() {
		return _TransactionpreferenceHome;
	}

	public void set_TransactionpreferenceHome(
			SetterGroupPreference transactionpreference) {
		_TransactionpreferenceHome = transactionpreference;
	}

	/**
	 * Emitted as OTS.JAR in both filter sets.
	 */
	public SetterGroupPreference get_TransactionpreferenceJar() {
		return _TransactionpreferenceJar;
	}

	public void set_TransactionpreferenceJar(
			SetterGroupPreference transactionpreference) {
		_TransactionpreferenceJar = transactionpreference;
	}

	/**
	 * Emitted as NS.HOME.DIR in both filter sets.
	 */
	public SetterGroupPreference get_NSDirPreference() {
		return _NSDirPreference;
	}

	public void set_NSDirPreference(SetterGroupPreference dirPreference) {
		_NSDirPreference = dirPreference;
	}

	public SetterGroupPreference get_CompilationOptionDebugPreference() {
		return _CompilationOptionDebugPreference;
	}

	public void set_CompilationOptionDebugPreference(
			SetterGroupPreference compilationOptionDebugPreference) {
		_CompilationOptionDebugPreference = compilationOptionDebugPreference;
	}

	public SetterGroupPreference get_CompilationOptionDeprecationPreference() {
		return _CompilationOptionDeprecationPreference;
	}

	public void set_CompilationOptionDeprecationPreference(
			SetterGroupPreference compilationOptionDeprecationPreference) {
		_CompilationOptionDeprecationPreference = compilationOptionDeprecationPreference;
	}

	public SetterGroupPreference get_CompilationOptionOptimizePreference() {
		return _CompilationOptionOptimizePreference;
	}

	public void set_CompilationOptionOptimizePreference(
			SetterGroupPreference compilationOptionOptimizePreference) {
		_CompilationOptionOptimizePreference = compilationOptionOptimizePreference;
	}

	/**
	 * Emitted as JAVACC.DIR in both filter sets.
	 */
	public SetterGroupPreference get_JavaccPreference() {
		return _JavaccPreference;
	}

	public void set_JavaccPreference(SetterGroupPreference javaccPreference) {
		_JavaccPreference = javaccPreference;
	}

	/**
	 * Emitted as CPP.COMPILER only in the full OpenCCM filter set, not the classpath one.
	 */
	public SetterGroupPreference get_PreprocessorPreference() {
		return _PreprocessorPreference;
	}

	public void set_PreprocessorPreference(
			SetterGroupPreference preprocessorPreference) {
		_PreprocessorPreference = preprocessorPreference;
	}

	/**
	 * Emitted as INSTALL.OPENCCM.DIR only in the full OpenCCM filter set.
	 */
	public SetterGroupPreference get_InstallOpenCCM() {
		return _InstallOpenCCM;
	}

	public void set_InstallOpenCCM(SetterGroupPreference installOpenCCM) {
		_InstallOpenCCM = installOpenCCM;
	}

}
