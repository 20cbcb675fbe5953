#!/bin/sh
# Android resources and AAR classes for a plain Maven build; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin has copied every AAR dependency to target/aar.
#  - unpacks each AAR and its classes.jar into target/classes (Maven leaves AARs off the class path);
#  - compiles src/main/res with every AAR's res/ using Debian's aapt (v1) into target/app.ap_;
#  - compiles the R classes of the library packages into target/classes (the app's own R is the
#    checked-in src/main/java/.../R.java, whose ids res/values/public.xml pins);
#  - takes the build directory as its argument (default target);
#  - writes Robolectric's com/android/tools/test_config.properties.
set -eu
cd "$(dirname "$0")"
T=${1:-target}
APP_R=com/oblero/myhouseholdorganaiser/R.java
mkdir -p $T/classes $T/ids/values $T/test-classes/com/android/tools
rm -rf $T/gen && mkdir $T/gen
S="-S src/main/res" P="" IDS=""
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither aapt2's <id name=".."/> nor a format= on an android: attr in a declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    S="$S -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    IDS="$IDS $d/R.txt"
  fi
done
# aapt v1 cannot resolve a forward @id/ reference in a library layout: declare every library id first
{ echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' $IDS | sort -u; echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -S $T/ids \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J $T/gen -F $T/app.ap_
rm $T/gen/$APP_R
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/gen -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/app.ap_
android_custom_package=com.oblero.myhouseholdorganaiser
PROPS
