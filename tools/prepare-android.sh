#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml, exec-maven-plugin); it needs Debian's aapt and
# android-framework-res. It:
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aars (main) and target/aars-test;
#     their classes.jar (and libs/*.jar) go to target/classes, or target/test-aar-classes for tests;
#  2. copies their res/ to target/aar-res/<name>, mended where Debian's aapt (Android 10) can't read
#     today's resources;
#  3. links src/main/res with all of them: R.java for the app and for each library package into
#     target/generated-sources/r, and target/resources.ap_ with com/android/tools/test_config.properties
#     for Robolectric;
#  4. copies src/main/java, less the files named in tools/excluded-sources.txt, and the R classes to
#     target/build-src, the tree that the Kotlin and Java compilers read.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/build-src"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-aar-classes" \
         "$T/test-classes/com/android/tools" "$T/build-src"

packages=()
res_args=()
unpack() {  # $1 aar file, $2 folder its classes go to
  local aar=$1 out=$2 name dir pkg
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]; }
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    res_args+=(-S "$T/aar-res/$name")
    # R is needed for each package that has resources of its own or reads them
    [ -n "$pkg" ] && packages+=("$pkg")
  elif [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then
    packages+=("$pkg")
  fi
  return 0
}
for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-aar-classes"
done

# what Debian's aapt rejects in today's library resources
find "$T/aar-res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#<attr name="android:lStar"/>##g' \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g'
find "$T/aar-res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.welvozo.squishedpea' | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"

# androidx.core's classes read this field, which Debian's aapt does not make
core_r="$T/generated-sources/r/androidx/core/R.java"
if [ -f "$core_r" ] && ! grep -q 'ColorStateListItem_android_lStar' "$core_r"; then
  sed -i -E 's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$core_r"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.welvozo.squishedpea
EOF

# the sources in the build: all of src/main/java less the list
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$T/all-sources.txt"
sed -e '/^#/d' -e '/^$/d' tools/excluded-sources.txt | sort > "$T/excluded-sorted.txt"
comm -23 "$T/all-sources.txt" "$T/excluded-sorted.txt" > "$T/included-sources.txt"
tar -C src/main/java -cf - -T "$T/included-sources.txt" | tar -C "$T/build-src" -xf -
cp -r "$T/generated-sources/r/." "$T/build-src/"
# stand-ins for outside code that can't be had (see README)
[ -d stubs/java ] && cp -r stubs/java/. "$T/build-src/"
echo "prepare-android: $(wc -l < "$T/included-sources.txt") of $(wc -l < "$T/all-sources.txt") source files in the build"
