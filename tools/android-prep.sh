#!/bin/bash
# The Android part of the Maven build: AAR unpacking and resources (no Android SDK, no Gradle).
# Run by maven-antrun-plugin in generate-sources, from the project directory, after maven-dependency-plugin
# copied the AARs to target/android/aars (main) and target/android/aars-test (test scope) and Jetify.java
# wrote the jetified ones to target/android/aars.
#
#   usage: tools/android-prep.sh PKG1:PKG2:...   (R packages of the app's modules besides the manifest package)
#
#  1. unpacks each AAR X.aar into the folder X beside it and extracts its classes.jar and libs/*.jar into
#     target/classes (test-scope AARs: target/test-classes), which is how they reach javac, kotlinc and surefire;
#  2. aapt2-compiles each AAR's res/ and the app's src/main/res;
#  3. ONE aapt2 link of everything against Debian's framework-res.apk (API 29) gives
#       target/generated-sources/r/**/R.java  one R per package: manifest package, the app's module packages
#                                             (argument 1) and the package of every AAR that has resources
#       target/android/resources.ap_          the linked resources + assets + binary manifest, for Robolectric;
#  4. writes target/test-classes/com/android/tools/test_config.properties, where Robolectric looks for
#     the manifest and the resource apk (the file Android Gradle Plugin writes for unit tests).
# Needs: apt-get install -y aapt android-framework-res   (any CPU: both are Debian packages)
set -euo pipefail
shopt -s nullglob

APP_PACKAGES=${1:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
T=target
A=$T/android

command -v aapt2 >/dev/null && [ -f $FRAMEWORK ] || {
  echo "android-prep: needs aapt2 and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $A/flat $T/classes $T/test-classes $T/generated-sources/r

# 1. unpack an AAR once (again only when the .aar file changes); its classes go to $2
unpack() {
  local aar=$1 classes=$2 d=${1%.aar}
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    touch "$d/.done"
  fi
}

aars=($A/aars/*.aar)
overlays=()      # -R flat.zip for every AAR with resources, in the order aapt2 gets them
packages=()      # R packages of the AARs
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar); d=${aar%.aar}
  unpack "$aar" $T/classes
  # 2. compile the AAR's res once
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ "$A/flat/$name.zip" -nt "$d/.done" ] || aapt2 compile --dir "$d/res" -o "$A/flat/$name.zip"
    overlays+=(-R "$A/flat/$name.zip")
  fi
  # an R class for every AAR whose code may use one (R.txt lists its resource symbols)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $A/aars-test/*.aar; do unpack "$aar" $T/test-classes; done

# 2. the app's own res (again only when something in it changed)
if [ ! -f $A/flat/app.zip ] || [ -n "$(find src/main/res -newer $A/flat/app.zip)" ]; then
  rm -f $A/flat/app.zip
  aapt2 compile --dir src/main/res -o $A/flat/app.zip
fi

# 3. one link: library res as overlays first, the app's res last (later overlays win conflicts).
#    Skipped when nothing changed, so that the R sources keep their dates and aren't compiled again.
extra=$(printf '%s\n' ${APP_PACKAGES//:/ } "${packages[@]}" | sed '/^$/d' | sort -u | paste -sd: -)
link=(aapt2 link -o $A/resources.ap_ -I $FRAMEWORK --manifest $MANIFEST -A src/main/assets
      --auto-add-overlay "${overlays[@]}" -R $A/flat/app.zip
      --java $T/generated-sources/r --extra-packages "$extra")
if [ ! -f $A/resources.ap_ ] || [ "${link[*]}" != "$(cat $A/link.args 2>/dev/null)" ] ||
   [ -n "$(find $MANIFEST $A/flat src/main/assets -newer $A/resources.ap_)" ]; then
  rm -rf $T/generated-sources/r $A/link.args
  "${link[@]}"
  echo "${link[*]}" > $A/link.args
fi

# 4. tell Robolectric where the manifest and the linked resources are
cfg=$T/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname $cfg)"
cat > $cfg <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$A/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
EOF
echo "android-prep: ${#aars[@]} AARs, $(find $T/generated-sources/r -name R.java | wc -l) R classes, $A/resources.ap_"
