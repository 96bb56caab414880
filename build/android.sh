#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class paths, makes R and the
# resources apk with Debian's aapt, tells Robolectric where they are, and builds the audio engine
# stand-in (stubs/native) as JNI libraries.  Argument: the JDK's home.
set -euo pipefail
cd "$(dirname "$0")/.."
JDK=$1
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/native
res=() packages=()
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
  scope=${aar#$T/aar/}; scope=${scope%%/*}
  name=$(basename "$aar" .aar)
  if [ "$scope" = test ] && [ -f "$T/aar/main/$name.aar" ]; then continue; fi
  dir=$T/aar/unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && "$JDK/bin/jar" xf "$OLDPWD/$aar")
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out" && "$JDK/bin/jar" xf "$OLDPWD/$jar")
  done
  rm -rf "$out/META-INF"
  if [ "$scope" = main ] && [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $T/voicechanger.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/voicechanger.ap_
android_custom_package=come.voicechanger.funny.magic.soundeffet
PROPS
inc="-I$JDK/include -I$JDK/include/linux"
gcc -shared -fPIC $inc -o $T/native/libfmodL.so stubs/native/empty.c
gcc -shared -fPIC $inc -o $T/native/libstlport_shared.so stubs/native/empty.c
gcc -shared -fPIC $inc -o $T/native/libexample.so stubs/native/example.c
