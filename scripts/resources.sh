#!/usr/bin/env bash
# Puts the AARs' classes on the class path and compiles the app's resources with theirs.
# Run by Maven (generate-sources) from the project root; reads target/aar and target/aar-test
# (filled by maven-dependency-plugin), writes:
#   target/classes, target/test-classes      each AAR's classes.jar, unpacked
#   target/generated-sources/r               R.java for the app and every library package
#   target/resources.ap_                     the compiled resources and manifest
#   target/generated-test-resources/com/android/tools/test_config.properties  for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
X=$T/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $X $T/classes $T/test-classes $T/generated-sources/r $T/assets \
  $T/generated-test-resources/com/android/tools

unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$X/$name
  if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    # aapt (API 29) reads neither <id name=.../> in values nor the android:lStar attribute.
    if [ -d "$dir/res/values" ]; then
      sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
        "$dir/res/values/values.xml"
    fi
    # Nor a forward @id reference, nor constraintlayout 2's barrierMargin (material's time picker).
    if ls "$dir"/res/layout*/*.xml >/dev/null 2>&1; then
      sed -i -e 's|"@id/|"@+id/|g' -e 's| app:barrierMargin="[^"]*"||' "$dir"/res/layout*/*.xml
    fi
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
  return 0
}

res_args=()
packages=()
for aar in $T/aar/*.aar; do
  unpack "$aar" $T/classes
  dir=$X/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -F $T/resources.ap_ -J $T/generated-sources/r \
  --extra-packages "$extra"

root=$(pwd)
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<EOF
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$T/assets
android_custom_package=ai.art.image.photo.generator
EOF
