#!/usr/bin/env bash
# Builds the plug-in, assembles an Eclipse runtime from Maven Central in run/target/eclipse and starts the workbench in it.
set -euo pipefail
RUN=$(cd "$(dirname "$0")" && pwd)
MAIN=$(dirname "$RUN")
OUT=$RUN/target/eclipse

need=()
for p in xvfb libgtk-3-0 libbatik-java libwebkit2gtk-4.1-0; do
	dpkg -s "$p" >/dev/null 2>&1 || need+=("$p")
done
if ((${#need[@]})); then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi

(cd "$MAIN" && flock /tmp/mvn.lock mvn -B -q -DskipTests package)
cd "$RUN"
mvn -B -q install:install-file -Dfile="$MAIN/pom.xml" -DpomFile="$MAIN/pom.xml" -Dpackaging=pom
rm -rf "$OUT"
mkdir -p "$OUT/plugins" "$OUT/configuration"
deps() {
	sed -n 's/^ *\([^:]*:[^:]*\):jar:\([^:]*\):.*/\1 \2/p' "$1" | sort
}
(cd "$MAIN" && flock /tmp/mvn.lock mvn -B -q dependency:list -DincludeScope=runtime -DoutputFile="$OUT/main.txt")
mvn -B -q dependency:list -DoutputFile="$OUT/run.txt"
differ=$(join <(deps "$OUT/main.txt") <(deps "$OUT/run.txt") | awk '$2 != $3')
if [ -n "$differ" ]; then
	echo "versions differ from the plug-in's build (pin them in run/pom.xml):"
	echo "$differ"
	exit 1
fi
mvn -B -q dependency:copy-dependencies -Dmdep.prependGroupId=true -DoutputDirectory="$OUT/maven"

bsn() {
	unzip -p "$1" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' | sed -n 's/^Bundle-SymbolicName: *\([^;]*\).*/\1/p'
}
for j in "$OUT"/maven/*.jar "$MAIN"/target/com.elrovik.flower.mp-1.0.0.jar $(readlink -f /usr/share/java/batik-*.jar | sort -u); do
	if [ -n "$(bsn "$j")" ]; then
		cp "$j" "$OUT/plugins/"
	else
		echo "not a bundle, left out: $j"
	fi
done

bundles=()
for j in "$OUT"/plugins/*.jar; do
	case "$(bsn "$j")" in
	org.eclipse.osgi) OSGI=$j; continue ;;
	org.eclipse.core.runtime | org.eclipse.equinox.console | org.apache.felix.gogo.runtime) s=@start ;;
	org.eclipse.equinox.common | org.apache.felix.scr | org.eclipse.equinox.event) s=@2:start ;;
	*) s= ;;
	esac
	bundles+=("reference:file:$j$s")
done
{
	echo "osgi.bundles=$(IFS=,; echo "${bundles[*]}")"
	echo "osgi.bundles.defaultStartLevel=4"
	echo "eclipse.application=org.eclipse.ui.ide.workbench"
} >"$OUT/configuration/config.ini"

if [ -z "${DISPLAY:-}" ]; then
	Xvfb -displayfd 3 -screen 0 1280x1024x24 3>"$OUT/display" 2>/dev/null &
	XVFB=$!
	trap 'kill $XVFB' EXIT
	while [ ! -s "$OUT/display" ]; do sleep 0.2; done
	export DISPLAY=:$(cat "$OUT/display")
	echo "Xvfb on DISPLAY=$DISPLAY (screenshot: DISPLAY=$DISPLAY import -window root shot.png)"
fi
cd "$OUT"
java -jar "$OSGI" -configuration "$OUT/configuration" -data "$RUN/target/workspace" -consoleLog "$@"
