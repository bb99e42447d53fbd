#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), from ${project.basedir}.
# In:  target/aar/*.aar, copied there by maven-dependency-plugin (deleted at the end, so a
#      version change never leaves a stale .aar behind).
# Out: AAR classes unzipped into target/classes (on javac's and surefire's classpath),
#      R.java for the app and every library package, target/resources.ap_,
#      and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk   # apt-get install aapt android-framework-res unzip
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/aar-x target/classes target/generated-sources/r target/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 can't read: <id name=".."/>, format="" on android: attrs in a styleable,
    # forward @id/ references in layouts (made @+id/)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=("[^"]*")/>#<item type="id" name=\1/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  # a library needs its own R class when its R.txt (own + dependencies' symbols) is non-empty
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A src/main/assets -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.calderio.wifi
PROPS
rm -rf target/aar
