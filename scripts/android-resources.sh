#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs (converting support library
# references to AndroidX), runs the data binding stand-in, patches library resources for aapt v1,
# merges the manifests and runs aapt, which writes R and the resources apk that Robolectric loads.
# Usage: android-resources.sh <build dir>
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
B=$1
PKG=com.lhzgytd.kkysbfq
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$B/aars" "$B/lib-res" "$B/assets" "$B/generated-sources/r" "$B/generated-sources/databinding"
mkdir -p "$B/aars" "$B/lib-res" "$B/assets" "$B/classes" "$B/test-classes" "$B/generated-sources/r"

# The paths files have no trailing newline.
main_aars=$( (cat "$B/aars-main.txt"; echo) | tr ':' '\n' | sed '/^$/d')
all_aars=$( (cat "$B/aars-all.txt"; echo) | tr ':' '\n' | sed '/^$/d')

res_args=() packages=() manifests=()
i=0
for aar in $all_aars; do
    i=$((i + 1))
    d="$B/aars/$i"
    unzip -q -o "$aar" -d "$d"
    if grep -qxF "$aar" <<<"$main_aars"; then out="$B/classes"; else out="$B/test-classes"; fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; }
    done
    grep -qxF "$aar" <<<"$main_aars" || continue
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$B/assets/"
    manifests+=("$d/AndroidManifest.xml")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        # aapt v1 does not know these aapt2-era forms.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr )format="[^"]*" (name="android:)#\1\2#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
done

# Libraries built against the support library's appcompat are converted to AndroidX.
java -cp "$(cat "$B/asm.txt")" "$ROOT/scripts/SupportToAndroidx.java" "$B/classes" "$B/test-classes"

# Data binding stand-in: plain layouts for aapt, binding classes, BR and the mapper.
java "$ROOT/stubs/tools/DataBindingCompiler.java" "$ROOT/src/main/res" "$B/db-res" \
    "$B/generated-sources/databinding" com.seldelix.new_movies_33 "$PKG"
[ -d "$ROOT/src/main/assets" ] && cp -r "$ROOT/src/main/assets/." "$B/assets/"

# aapt merges no manifests: the libraries' <application> children go into a copy of the app's.
merged="$B/AndroidManifest.xml"
children=$(for m in "${manifests[@]}"; do
    awk '/<application/ {app = 1} app && !open && />/ {open = 1; if (/\/>/) {app = 0; open = 0}; next}
         /<\/application>/ {app = 0; open = 0} app && open' "$m"
done | sed "s/\${applicationId}/$PKG/g")
awk -v children="$children" '/<\/application>/ {print children} {print}' "$ROOT/src/main/AndroidManifest.xml" > "$merged"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$merged" -S "$B/db-res" "${res_args[@]}" \
    -A "$B/assets" -I "$FRAMEWORK" -J "$B/generated-sources/r" --extra-packages "$extra" -F "$B/resources.ap_"

mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$merged
android_merged_assets=$B/assets
android_resource_apk=$B/resources.ap_
android_custom_package=$PKG
EOF
