package com.evvilio.commerce.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import dalvik.system.DexFile;

/**
 * On a device ARouter finds its route classes (com.alibaba.android.arouter.routes.*) by opening the APK
 * with dalvik.system.DexFile and listing its classes. Robolectric has no dex files, so this shadow makes
 * any DexFile list the classes of the test class path (directories and jars) instead. The app's code and
 * ARouter's stay as they are. Registered in src/test/resources/robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFileOnClassPath {
    private static List<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        if (classNames == null) {
            List<String> names = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path path = new File(entry).toPath();
                if (Files.isDirectory(path)) {
                    try (Stream<Path> files = Files.walk(path)) {
                        files.forEach(f -> add(names, path.relativize(f).toString()));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                } else if (entry.endsWith(".jar")) {
                    try (ZipFile jar = new ZipFile(entry)) {
                        jar.stream().forEach(e -> add(names, e.getName()));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
            classNames = names;
        }
        return classNames;
    }

    private static void add(List<String> names, String file) {
        if (file.endsWith(".class")) {
            names.add(file.substring(0, file.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.'));
        }
    }
}
