#!/usr/bin/env bash
# Unpacks each AAR that Maven copied, puts its classes on the class paths (main AARs into target/classes, the tests'
# into target/test-classes), then links src/main/res with the res/ of every AAR in one aapt call:
# R for com.zalnenor.tjxs, com.zalnenor.tjxs.tjxslib and each library, and the resource package
# that Robolectric reads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)

unpack_classes() {  # aar folder, destination
    local jar
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

for kind in aars test-aars; do  # each AAR in a folder of its own (group id first: two share a file name)
    for file in "$target/${kind%s}-files"/*.aar; do
        [ -f "$file" ] || continue
        folder="$target/$kind/$(basename "$file" .aar)"
        [ -d "$folder" ] || { mkdir -p "$folder" && unzip -qo "$file" -d "$folder"; }
    done
done
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=com.zalnenor.tjxs.tjxslib
for aar in "$target"/aars/*/; do
    unpack_classes "$aar" "$target/classes"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
    fi
    if [ -s "$aar/R.txt" ]; then  # the library's classes read its R
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
        packages="$packages:$package"
    fi
done
for aar in "$target"/test-aars/*/; do
    [ -d "$aar" ] && unpack_classes "$aar" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    --extra-packages "$packages" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"
