# Run by exec-maven-plugin in generate-sources with the build folder as $1: unpacks the AARs that
# dependency:copy put in $1/aar, then builds R.java and $1/resources.ap_ with Debian's aapt, and
# tells Robolectric where they are.
set -e
T=${1:-target}
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES="-S src/main/res"
PKGS=""
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -q -o $a -d $d
  if [ "${d##*/}" = androidx.test.monitor ]; then
    # androidx.test monitor: Robolectric needs its classes on the test class path only
    unzip -o -q $d/classes.jar -d $T/test-classes -x "META-INF/*" 2>/dev/null
    continue
  fi
  unzip -o -q $d/classes.jar -d $T/classes -x "META-INF/*" 2>/dev/null
  if [ -d $d/res ]; then RES="$RES -S $d/res"; fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml $RES --extra-packages ${PKGS#:} \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.github.melreria.qrscanner
P
