#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto target/classes, resources for aapt) and makes R
# and target/resources.ap_ with Debian's aapt, as ANDROID-BUILD.md describes.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=target
mkdir -p $OUT/aar-x $OUT/classes $OUT/generated-sources/r
res_args=()
packages=()
for aar in $OUT/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$OUT/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $OUT/classes
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $OUT/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
for extra in stubs/libs/res; do [ -d "$extra" ] && res_args=(-S "$extra" "${res_args[@]}"); done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
extra_pk=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${asset_args[@]}" -I "$FRAMEWORK" -J $OUT/generated-sources/r -F $OUT/resources.ap_ \
  --extra-packages "$extra_pk"
