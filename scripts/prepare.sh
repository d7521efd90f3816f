#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar (and target/test-aar) onto the class paths,
# then runs aapt to make R for the app and every library package, and the resource APK that
# Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r
unpack() { # aar-dir classes-dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d=$T/aar-x/$(basename "$aar" .aar)
        if [ ! -d "$d" ]; then
            mkdir -p "$d"
            unzip -q -o "$aar" -d "$d"
            for jar in "$d"/classes.jar "$d"/libs/*.jar; do
                if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
            done
        fi
    done
}
unpack $T/aar $T/classes
unpack $T/test-aar $T/test-classes

RES=(-S src/main/res)
PKGS=()
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && PKGS+=("$pkg")
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
bash stubs/smartar/build.sh $T/native
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
