#!/usr/bin/env bash
# Builds the plug-in and starts a real Eclipse 4.26 IDE with it: Eclipse is assembled from
# Debian's packages and Maven Central's OSGi bundles, its workspace under target/.
set -euo pipefail
cd "$(dirname "$0")"
apt-get update -qq
DEBIAN_FRONTEND=noninteractive apt-get install -y -qq libeclipse-ui-ide-application-java \
	libeclipse-ui-navigator-resources-java libequinox-event-java libfelix-scr-java libbatik-java \
	libcommons-jxpath-java libservlet-api-java libeclipse-emf-ecore-change-java \
	libequinox-launcher-java libeclipse-jdt-core-java >/dev/null
mvn -q -B package -DskipTests
run=$PWD/target/eclipse
mkdir -p "$run/bundles" "$run/configuration"
for artifact in org.eclipse.platform:org.eclipse.swt:3.122.0 \
	org.eclipse.platform:org.eclipse.swt.gtk.linux.$(uname -m):3.122.0 \
	org.osgi:org.osgi.service.prefs:1.1.2 org.osgi:org.osgi.service.event:1.4.1 \
	org.osgi:org.osgi.util.promise:1.2.0 org.osgi:org.osgi.util.function:1.2.0 \
	org.bouncycastle:bcprov-jdk18on:1.72 org.bouncycastle:bcpg-jdk18on:1.72; do
	mvn -q -B dependency:copy -Dartifact=$artifact -DoutputDirectory="$run/bundles"
done
bundles=
for jar in /usr/lib/eclipse/plugins/*.jar \
	/usr/share/java/{icu4j,jna,jna-platform,atinject-jsr330-api,geronimo-annotation-1.3-spec}.jar \
	/usr/share/java/{batik-css,batik-i18n,batik-util,batik-gui-util,xml-apis-ext}.jar \
	/usr/share/java/{commons-jxpath,servlet-api,xz,org.apache.felix.scr}.jar \
	"$run"/bundles/*.jar target/org.omg.lifl.eclipse.plugin.project-*.jar; do
	case $(basename "$jar") in
	org.eclipse.osgi_* | org.eclipse.equinox.launcher_* | org.eclipse.equinox.console_*) continue ;;
	org.apache.felix.scr.jar | org.eclipse.equinox.common_* | org.eclipse.equinox.event_*) level=@2:start ;;
	org.eclipse.core.runtime_*) level=@start ;;
	*) level= ;;
	esac
	bundles+=${bundles:+,}reference:file:$(realpath "$jar")$level
done
cat >"$run/configuration/config.ini" <<INI
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
osgi.framework=file:$(ls /usr/lib/eclipse/plugins/org.eclipse.osgi_*.jar)
eclipse.application=org.eclipse.ui.ide.workbench
INI
exec java -jar /usr/lib/eclipse/plugins/org.eclipse.equinox.launcher_*.jar \
	-configuration "$run/configuration" -data "$PWD/target/workspace" -consoleLog -clean
