#!/usr/bin/env bash
# Unpacks each AAR that Maven copied: its classes go to the class folder, and Debian's aapt makes R
# for the app and the libraries, and the one resource package that Robolectric loads.
# Arguments: the AAR folder, the class folder, the folder for R, the resource package.
set -e
aars=$1 classes=$2 generated=$3 apk=$4
mkdir -p "$classes" "$generated"
res=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$generated" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$apk"
