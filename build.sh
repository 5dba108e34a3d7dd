#!/bin/bash
# Builds the app and runs its test under Robolectric.
set -e
b=build c=node_modules/@capacitor/android/capacitor/src/main
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$b/[artifact]-[revision].[ext]"
cp=$(echo $b/*.jar src/test/resources | tr ' ' :) s="-S src/main/res -S $c/res"
for a in $b/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; cp=$cp:$d/classes.jar
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || s="$s -S $d/res"
done
mkdir -p $b/gen
sed -i 's/<id name=/<item type="id" name=/' $b/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $s -A src/main/assets -A $c/assets \
  -I $b/android-all-*.jar -F $b/app.apk -J $b/gen --custom-package com.getcapacitor.android --extra-packages ${p#:}
javac -d $b/classes -cp $cp $(find src/*/java $c/java $b/gen -name '*.java')
java -cp $b/classes:$cp org.junit.runner.JUnitCore com.obmebex.stream.MainActivityTest
