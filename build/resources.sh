#!/usr/bin/env bash
# The Android part of the build, run by Maven in generate-sources (see pom.xml):
#  1. unpacks the AARs that Maven copied to target/aars (main) and target/test-aars (tests):
#     their classes onto the class path (target/classes, target/test-classes), their res/ aside;
#  2. links AndroidManifest.xml, src/main/res and the libraries' res with Debian's aapt into the
#     resource APK that Robolectric reads, and generates R for the app and the libraries;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
rm -rf "$target/aar" "$gen"
mkdir -p "$target/aar" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# Libraries whose resources stay out: graphview's clash with androidx.core, and support-compat
# only lends graphview its classes.
classes_only='^(graphview|support-compat)-'

unpack() { # aar, classes folder
    local aar=$1 out=$2 dir
    dir=$target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    return 0
}

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    unpack "$aar" "$target/classes"
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    [[ $name =~ $classes_only ]] && continue
    [ -d "$dir/res" ] || continue
    # aapt 10 rejects <id name="x"/> and a format on re-declared framework attributes.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
    # Some libraries refer to ids before defining them: declare every id of their R.txt.
    if [ -f "$dir/R.txt" ]; then
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
          awk '$2 == "id" { print "    <item type=\"id\" name=\"" $3 "\"/>" }' "$dir/R.txt"
          echo '</resources>'; } > "$dir/res/values/aar_ids.xml"
    fi
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "$target"/test-aars/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$target/test-classes"
done

# com.facebook: the code reads com.facebook.R.color.com_facebook_blue.
packages+=(com.facebook)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$framework" -J "$gen" --custom-package com.zalmerio.zero2hero \
    --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.zalmerio.zero2hero
android_merged_assets=$PWD/src/main/assets
EOF
