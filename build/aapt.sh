#!/usr/bin/env bash
# Unpacks each AAR (target/aar, from maven-dependency-plugin) and hands it on to the build: its classes
# into target/classes, where kotlinc, javac and the tests find them, and its res/ to Debian's aapt,
# which links them with the app's and the stand-ins' res into the resource package Robolectric
# loads, and writes the libraries' R classes. The app's own R.java is the given one.
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r"

res=(-S "$top/src/main/res" -S "$top/stubs/res")
packages=com.ads.sapp
for file in "$aar"/*.aar; do
  dir=${file%.aar}
  [ "$dir" -nt "$file" ] || {
    rm -rf "$dir"; unzip -qo "$file" -d "$dir"
    # Debian's aapt knows ids only in the <item type="id"> form.
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
  }
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done

r=$target/r-all
rm -rf "$r" && mkdir -p "$r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$r" --extra-packages "$packages" -F "$target/resources.ap_"

# Every R but the app's own goes to the sources.
rm "$r/com/obridor/prayeralarm/R.java"
cp -r "$r"/. "$target/generated-sources/r/"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.obridor.prayeralarm
EOF
