#!/bin/bash
# Compile app + AAR resources with Debian aapt (v1) into one resource APK, generate R.java for
# the app package and every AAR package, and write Robolectric's test_config.properties.
# Usage: tools/android-res.sh <basedir> <target dir>
set -euo pipefail
BASE=$1; T=$2
AARS=$T/aars; OUT_R=$T/generated-sources/r; APK=$T/resources.ap_
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$OUT_R" "$AARS"; mkdir -p "$OUT_R" "$AARS"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"
  unzip -qo "$f" -d "$AARS/$n"
done
RES_ARGS=(); RES_DIRS=(); PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 (API 29) does not know newer attributes/qualifiers: drop resource dirs for API > 29
    for q in "$d"/res/*-v3[0-9]* "$d"/res/*-v4[0-9]*; do if [ -e "$q" ]; then rm -rf "$q"; fi; done
    # aapt v1 does not know the aapt2-only <id name="x"/> tag: rewrite as <item type="id">
    { grep -rlE '<id name=' "$d/res" --include='*.xml' || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
    RES_ARGS+=(-S "$d/res"); RES_DIRS+=("$d/res")
  fi
done
# attributes newer than framework-res.apk (API 29), e.g. android:lStar: drop their uses in AAR values
FW_ATTRS=$T/framework-attrs.txt
aapt dump resources "$FW" | grep -oE 'android:attr/[A-Za-z_0-9]+' | sed 's#android:attr/##' | sort -u > "$FW_ATTRS"
for a in $( { grep -rhoE 'name="android:[A-Za-z_0-9]+"' "${RES_DIRS[@]}" || true; } | sed -E 's/name="android:(.*)"/\1/' | sort -u | comm -23 - "$FW_ATTRS"); do
  echo "aapt v1: dropping unknown attribute android:$a"
  { grep -rlE "name=\"android:$a\"" "${RES_DIRS[@]}" || true; } | xargs -r sed -i -E \
    -e "s#<attr name=\"android:$a\"[^>]*/>##g" \
    -e "s#<item name=\"android:$a\">[^<]*</item>##g"
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx com.sky.malayalambible | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
  -I "$FW" --extra-packages "$EXTRA" \
  -J "$OUT_R" -F "$APK" --min-sdk-version 24 --target-sdk-version 35
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=com.sky.malayalambible
PROPS
echo "aapt: $(echo "$EXTRA" | tr : '\n' | wc -l) extra packages, ${#RES_DIRS[@]} AAR res dirs"
