package org.omg.lifl.eclipse.plugin.project.OpenCCM.utils;

import java.util.Iterator;

import org.apache.tools.ant.types.FilterSet;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.ProjectCreationWizardPage;

/**
 * Snapshot of the wizard settings used to fill the build.properties tags. A path field is set only
 * when its preference is enabled, and stays null otherwise. Every output goes through getValue, so
 * a null or empty field prints as "unused".
 */
public class BuildPropertySet {

	private String ORBName; // This field provide the ORB Name.
	private String importPath; // Path to the CVS module
	private String orbPath; // Path to the ORB
	private String installOpenCCM; // Path to the OpenCCM install dir
	private String transactionPath; // Path to the Transaction Server
	private String transactionJar; // Path to the Transaction jar
	private String nsPath; // Path to the Nameing Service
	private String cppPath; // Path to the CPP directory
	private String javaccPath; // Path to JavaCC

	// Compilation option for the openCCM generation.
	private String compilOptionDebug;
	private String compilOptionDeprecated;
	private String compilOptionOptimize;

	// If any Path are unused, this field is write into the
	// build.properities.
	private static final String undefined = "unused";

	/**
	 * Load all information into the instance.
	 * 
	 * @param page
	 *            the present wizard to retrive all information
	 */

	public BuildPropertySet(ProjectCreationWizardPage page) {

		// Try to retrive if a CVS repository are used.
		if (page.getCvsFSchooser().getCheckGroup().isSubGroupVisible())
			this.importPath = page.getCvsFSchooser().get_CVSsrcFSPathValue();
		// Try the OB directory and the system configuration.
		if (page.getOpenccmConfigChooser().get_ORBpreference().isEnable()) {
			// Left null when the ORB preference is disabled, so ORB.HOME.DIR is written as
			// "unused".
			this.orbPath = page.getOpenccmConfigChooser().get_ORBpreference()
					.get_Name();

		}
		// Read with no enable check, unlike every other field. ORB.NAME is "unused" only when the
		// configured name is null or empty.
		this.ORBName = page.getOpenccmConfigChooser().get_ORBName();
		// Try all other default system to know how the should be generate.
		// (if possible)
		if (page.getOpenccmConfigChooser().get_InstallOpenCCM().isEnable()) {
			this.installOpenCCM = page.getOpenccmConfigChooser().get_InstallOpenCCM()
					.get_Name();
		}
		if (page.getOpenccmConfigChooser().get_TransactionpreferenceHome()
				.isEnable()) {
			this.transactionPath = page.getOpenccmConfigChooser()
					.get_TransactionpreferenceHome().get_Name();
		}
		if (page.getOpenccmConfigChooser().get_TransactionpreferenceJar()
				.isEnable()) {
			this.transactionJar = page.getOpenccmConfigChooser()
					.get_TransactionpreferenceJar().get_Name();
		}
		if (page.getOpenccmConfigChooser().get_NSDirPreference().isEnable()) {
			this.nsPath = page.getOpenccmConfigChooser().get_NSDirPreference()
					.get_Name();
		}
		if (page.getOpenccmConfigChooser().get_PreprocessorPreference()
				.isEnable()) {
			this.cppPath = page.getOpenccmConfigChooser()
					.get_PreprocessorPreference().get_Name();
		}
		if (page.getOpenccmConfigChooser().get_JavaccPreference().isEnable()) {
			this.javaccPath = page.getOpenccmConfigChooser()
					.get_JavaccPreference().get_Name();
		}
		if (page.getOpenccmConfigChooser()
				.get_CompilationOptionDebugPreference().isEnable()) {
			this.compilOptionDebug = page.getOpenccmConfigChooser()
					.get_CompilationOptionDebugPreference().get_Name();
		}
		if (page.getOpenccmConfigChooser()
				.get_CompilationOptionDeprecationPreference().isEnable()) {
			this.compilOptionDeprecated = page.getOpenccmConfigChooser()
					.get_CompilationOptionDeprecationPreference().get_Name();
		}
		if (page.getOpenccmConfigChooser()
				.get_CompilationOptionOptimizePreference().isEnable()) {
			this.compilOptionOptimize = page.getOpenccmConfigChooser()
					.get_CompilationOptionOptimizePreference().get_Name();
		}

	}

	/**
	 * Adds to the filter set one filter per tag, replaced by its matching
	 * value.
	 * 
	 */
	public void createFilter(FilterSet fs, String[] tagTab, String[] value) {
		Iterator it;
		// One filter is added for each key of the TagGroup built from the two arrays. Filters are
		// added in the order of that key set.
		TagGroup tag = new TagGroup(tagTab, value);
		String key;
		it = tag.getTheTags().keySet().iterator();
		while (it.hasNext()) {
			key = (String) it.next();
			fs.addFilter(key, (String) tag.getTheTags().get(key));
		}
	}

	public void createOpenCCMFilter(FilterSet fs) {
		// Create alls filter (for ant) to generate the build.propeties files.
		String[] tagTab = { "ORB.NAME", "INSTALL.OPENCCM.DIR", "ORB.HOME.DIR",
				"NS.HOME.DIR", "OTS.HOME.DIR", "OTS.JAR", "CPP.COMPILER",
				"JAVACC.DIR", "BUILD.DEBUG", "BUILD.DEPRECATION",
				"BUILD.OPTIMIZE" };
		// Parallel to tagTab: the value at each index replaces the tag at the same index, e.g.
		// getORBName() fills ORB.NAME. Add or remove entries in both arrays together.
		String value[] = { getValue(getORBName()),
				getValue(getInstallOpenCCM()), getValue(getOrbPath()),
				getValue(getNsPath()), getValue(getTransactionPath()),
				getValue(getTransactionJar()), getValue(getCppPath()),
				getValue(getJavaccPath()), getValue(getCompilOptionDebug()),
				getValue(getCompilOptionDeprecated()),
				getValue(getCompilOptionOptimize()) };
		createFilter(fs, tagTab, value);
	}

	/**
	 * Covers only the five path tags that createOpenCCMFilter also writes, with the same values
	 * for each.
	 */
	public void createClasspathFilter(FilterSet fs) {
		// Create Classpath filter (for ant) to generate the build.propeties
		// files.
		String[] tagTab = { "ORB.HOME.DIR", "NS.HOME.DIR", "OTS.HOME.DIR",
				"OTS.JAR", "JAVACC.DIR" };
		String value[] = { getValue(getOrbPath()), getValue(getNsPath()),
				getValue(getTransactionPath()), getValue(getTransactionJar()),
				getValue(getJavaccPath()) };
		createFilter(fs, tagTab, value);
	}

	/**
	 * Display the build.properties file if it's possible, or display a no
	 * created info.
	 * 
	 * @return the parameters used to generate build.properties, or a no
	 *         created info
	 */
	public String showDebug(boolean show) {
		// The import path is listed here, but neither filter method writes it.
		if (show) {

			StringBuffer buff = new StringBuffer(
					"generate build.properties with this parameter :\n");
			buff.append("import                :").append(
					getValue(getImportPath())).append("\n");
			buff.append("ORB directory         :").append(
					getValue(getOrbPath())).append("\n");
			buff.append("OpenCCM install dir   :").append(
					getValue(getInstallOpenCCM())).append("\n");
			buff.append("Transaction directory :").append(
					getValue(getTransactionPath())).append("\n");
			buff.append("Transaction Jar dir   :").append(
					getValue(getTransactionJar())).append("\n");
			buff.append("NS home directory     :")
					.append(getValue(getNsPath())).append("\n");
			buff.append("CPP directory         :").append(
					getValue(getCppPath())).append("\n");
			buff.append("JavaCC home dir       :").append(
					getValue(getJavaccPath())).append("\n");
			buff.append("Compil Opt    Debug   :").append(
					getValue(getCompilOptionDebug())).append("\n");
			buff.append("Compil Opt Deprecated :").append(
					getValue(getCompilOptionDeprecated())).append("\n");
			// The last entry has no trailing newline.
			buff.append("Compil Opt Optimize   :").append(
					getValue(getCompilOptionOptimize()));
			return buff.toString();
		} else {
			return "don't generate build.properties";
		}
	}

	/**
	 * Need internaly if a unused value is define.
	 * 
	 * @param value
	 *            the string value to scan.
	 * @return undefined if value is undefined "unused" or value
	 */
	private String getValue(String value) {
		// A null or empty value, including a field left null by a disabled preference, maps to
		// "unused". A value made only of spaces is returned unchanged.
		if (value == null || value.compareTo("") == 0)
			return undefined;
		else
			return value;
	}

	// all getter Method to access to the several classes elements
	public String getCompilOptionDebug() {
		return compilOptionDebug;
	}

	public String getCompilOptionDeprecated() {
		return compilOptionDeprecated;
	}

	public String getCompilOptionOptimize() {
		return compilOptionOptimize;
	}

	public String getCppPath() {
		return cppPath;
	}

	public String getImportPath() {
		return importPath;
	}

	public String getJavaccPath() {
		return javaccPath;
	}

	public String getNsPath() {
		return nsPath;
	}

	public String getOrbPath() {
		return orbPath;
	}

	public String getTransactionJar() {
		return transactionJar;
	}

	public String getTransactionPath() {
		return transactionPath;
	}

	// all setter method to access to the several class elements
	public void setCompilOptionDebug(String compilOptionDebug) {
		this.compilOptionDebug = compilOptionDebug;
	}

	public void setCompilOptionDeprecated(String compilOptionDeprecated) {
		this.compilOptionDeprecated = compilOptionDeprecated;
	}

	public void setCompilOptionOptimize(String compilOptionOptimize) {
		this.compilOptionOptimize = compilOptionOptimize;
	}

	public void setCppPath(String cppPath) {
		this.cppPath = cppPath;
	}

	public void setImportPath(String importPath) {
		this.importPath = importPath;
	}

	public void setJavaccPath(String javaccPath) {
		this.javaccPath = javaccPath;
	}

	public void setNsPath(String nsPath) {
		this.nsPath = nsPath;
	}

	public void setOrbPath(String orbPath) {
		this.orbPath = orbPath;
	}

	public void setTransactionJar(String transactionJar) {
		this.transactionJar = transactionJar;
	}

	public void setTransactionPath(String transactionPath) {
		this.transactionPath = transactionPath;
	}

	public String getInstallOpenCCM() {
		return installOpenCCM;
	}

	public void setInstallOpenCCM(String installOpenCCM) {
		this.installOpenCCM = installOpenCCM;
	}

	public String getORBName() {
		return ORBName;
	}

	public void setORBName(String name) {
		ORBName = name;
	}

}
