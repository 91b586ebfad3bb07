#!/usr/bin/env bash
# Build step (run by maven-antrun at generate-sources): lays the compiled sources out, unpacks the
# AARs that maven-dependency-plugin copied to target/aar, and links all resources with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
# 1. Sources: every file under src/main/java except those the pom leaves out (build.excluded).
rm -rf $T/src-main; mkdir -p $T/src-main
excluded=$(echo "${BUILD_EXCLUDED:-}" | tr -s ' \t' '\n' | sed '/^$/d' | grep -vxF -f <(echo "${BUILD_INCLUDE:-}" | tr -s ' \t' '\n' | sed '/^$/d') || true)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
  if ! grep -qxF "$f" <<<"$excluded"; then
    mkdir -p "$T/src-main/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/src-main/$f"
  fi
done
# 2. AARs: classes into target/classes (on javac's, kotlinc's and surefire's class path), res aside.
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
pkgs="com.example.mehndidesigns:com.downloader"; resargs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-x/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
# 3. One aapt call: R.java for the app and each library package, and the resource table Robolectric reads.
aapt package -f -m --auto-add-overlay --non-constant-id \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${resargs[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -F $T/resources.ap_
