#!/bin/bash
# Android build step for Maven, run by exec-maven-plugin in generate-sources after
# `dependency:list` wrote target/aars.txt (every AAR of the test class path, with scope and file).
#  1. unzips each AAR; its classes.jar and libs/*.jar go into target/classes (test-scope AARs:
#     target/test-classes), which javac and surefire already have on their class paths
#  2. aapt (Debian's, v1) compiles app + library resources into target/resources.ap_ and writes
#     R.java for the app and every library package into target/generated-sources/r
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where they are
set -euo pipefail
T=target; FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes
res=(); pkgs=()
while IFS=: read -r g a type v scope file; do
  [ "$type" = aar ] || continue
  file=${file%% *}; d=$T/aar/$g.$a/; out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  unzip -qo "$file" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ "$scope" != test ] && [ -d "$d"res ] || continue
  res+=(-S "$d"res)
  [ -s "$d"R.txt ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
done < <(sed 's/^ *//' $T/aars.txt)
rm -f $T/classes/module-info.class $T/test-classes/module-info.class
# framework-res.apk knows API <= 29: drop library res dirs for API 30+ (-v30 ... -v99); the
# lower-API variants remain and are used instead (also under Robolectric's SDK 35)
find $T/aar -path '*/res/*' -type d -regex '.*-v[3-9][0-9]' -prune -exec rm -rf {} +
# AAR res are written for aapt2; make them aapt 1 input: <id name=x/> -> <item type="id">,
# no format= on android: attrs inside declare-styleable, forward "@id/x" -> "@+id/x",
# and expand <macro>s (material >= 1.9) in place.
find $T/aar -path '*/res/values*' -name '*.xml' -exec perl -ne 'print "$1\t$2\n" if /<macro name="([^"]+)">([^<]*)<\/macro>/' {} + > $T/aar/macros.tsv
find $T/aar -path '*/res/*' -name '*.xml' -exec perl -i -pe '
  BEGIN { open(M, "<", "'$T'/aar/macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
  1 while s#\@macro/([\w.]+)#$m{$1} // die "unknown macro $1"#e;
  s#<macro name=.*?</macro>##g;
  s#<id name="([^"]*)"\s*(/>|></id>)#<item type="id" name="$1"/>#g;
  s#<dimen name="([^"]+)">([\d.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
  s#<attr format="[^"]*" name="android:#<attr name="android:#g;
  s#"\@id/#"\@+id/#g unless $ARGV =~ m{/values};
' {} +
# framework-res.apk is API 29; androidx.core >= 1.7 and material >= 1.9 use android:attr/lStar
# (API 31, public id 0x01010647). A tiny 'android' package (aapt -x, id 0x01) declares it; it is
# passed with -I *before* framework-res.apk, so its larger attr table is the one lookups use.
S=$T/android-supplement; mkdir -p $S/res/values
echo '<manifest package="android"/>' > $S/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $S/res/values/attrs.xml
aapt package -f -x -M $S/AndroidManifest.xml -S $S/res -F $S/android.apk
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]:-}")
# -S order = precedence: the app's res first, then libraries in dependency order
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I $S/android.apk -I "$FW" -J $T/generated-sources/r ${extra:+--extra-packages "$extra"} \
  -F $T/resources.ap_ 2>&1 | { grep -v '^ResourceType W' || true; }
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.welraria.zbnote
P
