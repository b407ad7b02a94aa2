package org.omg.lifl.eclipse.plugin.project.OpenCCM.utils;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jdt.core.JavaCore;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.ProjectCreationWizardPage;

/**
 * Binds workbench classpath variables to the jars of the chosen ORB.
 */
public class CPManager {

	/**
	 * Set the class path with the use of workbench var class path
	 * 
	 * @param page
	 *            a class which inherit WizardNewProjectCreationPage for the
	 *            instance
	 */

	public static void setEclipseCP(ProjectCreationWizardPage page,
			IProgressMonitor monitor) {
		try {
			String varSeparator = "__";
			HashMap ORBJarConfig = CPManager.ORBconfigJar();
			// Normalised the same way as the keys of ORBconfigJar, so "OpenORB-1.3.0" looks up
			// "OpenORB_1_3_0".
			String ORBName = CPManager.createVarName(page
					.getOpenccmConfigChooser().get_ORBName());
			// The name must be one of the ORBs listed in ORBconfigJar. Any other name gives null
			// here, and the loop throws NullPointerException.
			String[] jarName = (String[])ORBJarConfig.get(ORBName);
			for(int i = 0; i < jarName.length; i++){
				// E.g. ORB "ORBacus-4.1" with jar "OB" sets the variable "ORBacus_4_1__OB" to
				// "<ORB dir>/lib/OB.jar". Each call is given one tick of the monitor.
				JavaCore.setClasspathVariable(ORBName + varSeparator +
						jarName[i],
						new Path(page.getOpenccmConfigChooser()
								.get_ORBpreference().get_Name()
								+ "/lib/" + jarName[i] + ".jar"),
						new SubProgressMonitor(monitor, 1));
			}
		} catch (CoreException e1) {
			// The failure is only printed. Variables set before it stay set.
			e1.printStackTrace();
		}
	}
	
	/**
	 * Create the static configuration of ORB. Need for execute a CP. The
	 * HashMap contains the ORB name. After this name can find a String Table
	 * which contains the JarName.
	 * 
	 * @return HashMap
	 */
	private static HashMap ORBconfigJar() {
		// ORBs and jarNameORB are parallel arrays: entry i of one belongs to entry i of the other.
		HashMap result = new HashMap();
		String[] ORBs = { createVarName("ORBacus-4.1"),
				createVarName("OpenORB-1.3.0") };
		String[][] jarNameORB = { { "OB", "OBNaming" },
				{ "openorb-1.3.0", "openorb_tools-1.3.0" } };

		for (int i = 0; i < ORBs.length; i++) {
			result.put(ORBs[i], jarNameORB[i]);
		}
		return result;
	}

	/**
	 * Replaces every '-' and '.' with '_' and keeps all other characters.
	 */
	private static String createVarName(String name) {
		char separator = '_';
		char[] separators = { '-', '.' };
		String result = name;
		for (int i = 0; i < separators.length; i++) {
			result = result.replace(separators[i], separator);
		}
		return result;
	}

}
