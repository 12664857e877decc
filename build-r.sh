#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars and target/test-aars, makes R and the
# resource apk with Debian's aapt, and writes Robolectric's test_config.properties.
set -e
FRAMEWORK_RES="$1"
T="${2:-target}"
rm -rf $T/aar-x $T/test-aar-classes && mkdir -p $T/aar-x $T/classes $T/test-aar-classes/com/android/tools $T/generated-sources/r
RES_ARGS=() PKGS=""
for aar in $(find $T/aars -name '*.aar' | sort); do
  d=$T/aar-x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $T/classes; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$d/res" ] && PKGS="$PKGS$pkg:"
done
for aar in $(find $T/test-aars -name '*.aar' 2>/dev/null); do
  d=$T/aar-x/test-$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $T/test-aar-classes
done
mkdir -p src/main/res src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I "$FRAMEWORK_RES" --extra-packages "${PKGS}com.brilalin.main" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-aar-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.brilalin.main.ui
P
