#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies.
#   $1 = project basedir, $2 = build directory (target), $3 = app package,
#   $4 = more packages that get an R of the app's resources (colon-separated, may be empty)
# 1. unpacks every AAR copied to target/aar-files/{main,test}; AARs still built against the old
#    support library (android/support/* references, e.g. SmartRefreshLayout 2.x) are first run
#    through Jetifier (tools/Jetify.java, jars in target/jetifier)
# 2. puts classes.jar (+ libs/*.jar) of main AARs into target/classes, of test AARs into target/test-classes
# 3. runs Debian's aapt over src/main/res + every AAR's res/ -> R.java (app + library packages) and resources.ap_
# 4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=$1; T=$2; PKG=$3; OWN=${4:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/aar-files/jetified" "$T/generated-sources/r"
mkdir -p "$T/aar/main" "$T/aar/test" "$T/aar-files/jetified" "$T/classes" \
         "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# -- unpack, jetify where needed
JET=()
for f in "$T/aar-files/main"/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/main/$n"
  unzip -qo "$f" -d "$d"
  case "$n" in androidx.*|com.google.android.material.*) continue ;; esac
  if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac 'android/support/')" != 0 ]; then
    JET+=("$f" "$T/aar-files/jetified/$n.aar")
  fi
done
if [ ${#JET[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" "$BASE/tools/Jetify.java" "${JET[@]}"
  for ((i = 1; i < ${#JET[@]}; i += 2)); do
    n=$(basename "${JET[$i]}" .aar); rm -rf "$T/aar/main/$n"; unzip -qo "${JET[$i]}" -d "$T/aar/main/$n"
  done
fi
for f in "$T/aar-files/test"/*.aar; do   # test-only AARs (e.g. androidx.test:monitor from Robolectric)
  n=$(basename "$f" .aar)
  if [ -e "$f" ] && [ ! -e "$T/aar-files/main/$n.aar" ]; then unzip -qo "$f" -d "$T/aar/test/$n"; fi
done

# -- classes.jar + libs/*.jar onto the class paths
classes() {  # $1 = main|test, $2 = output classes dir
  local d j
  for d in "$T/aar/$1"/*/; do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
classes main "$T/classes"
classes test "$T/test-classes"

# -- resources: app first (highest priority), then each AAR that has a non-empty res/
S=(-S "$BASE/src/main/res"); PKGS=()
for d in "$T/aar/main"/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
  fi
done
A=(); if [ -d "$BASE/src/main/assets" ]; then A=(-A "$BASE/src/main/assets"); fi
EXTRA=$(IFS=:; echo "${PKGS[*]}")${OWN:+:$OWN}
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${S[@]}" "${A[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$T/resources.ap_"
# a generated class that the sources hold already (com.telnetec.wyshop.Manifest) is the sources'
(cd "$T/generated-sources/r" && find . -name '*.java') | while read -r f; do
  if [ -f "$BASE/src/main/java/$f" ]; then rm "$T/generated-sources/r/$f"; fi
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "aar-res: $(ls "$T/aar/main" | wc -l) main AARs ($((${#JET[@]} / 2)) jetified), $(ls "$T/aar/test" | wc -l) test AARs, ${#PKGS[@]} library R packages"
