#!/bin/sh
# Puts the AAR libraries on the class path and compiles the Android resources with aapt.
# Called by the pom in generate-sources: android-res.sh <basedir> <build dir>
set -e
base=$1
out=$2
res_args=""
packages=""

# Unpacks each AAR of $1 (target/aar/main or target/aar/test) and adds its jars to class folder $2.
unpack() {
    mkdir -p "$2"
    for aar in "$out/aar/$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$out/aar-x/$name"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
                [ -e "$jar" ] && unzip -qq -o "$jar" -d "$2"
            done
            # aapt v1 knows no <id name="x"/> in values files
            for xml in "$dir"/res/values*/*.xml; do
                [ -e "$xml" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$xml"
            done
        fi
        if [ "$1" = main ] && [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
            res_args="$res_args -S $dir/res"
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            # androidx.cardview.R is a file of the app's sources, with its own ids
            if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then
                packages="$packages:$pkg"
            fi
        fi
    done
}

unpack main "$out/classes"
unpack test "$out/test-classes"

mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $res_args \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" \
    --extra-packages "${packages#:}" \
    -F "$out/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.chat.cirlce
EOF
