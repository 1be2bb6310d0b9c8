/*
 * Renames icon files in each density folder under a fixed desktop directory. A file whose name
 * before the first dot equals an entry of oldKeys is renamed to the newKeys entry at the same
 * index, and keeps its extension. Missing folders are skipped, and each rename that fails is
 * reported on standard error.
 */
package com.cj.dropshipping.utils.tools;

import java.io.File;

public class ChangeIconNameTool {
    public static void main(String[] args) {
        String[] oldKeys = {"Women's Clothing", "Jewelry & Watches", "Health, Beauty & Hair", "ic_group_4"};
        // oldKeys and newKeys are parallel arrays: entry i of one maps to entry i of the other, so
        // both must keep the same length and order.
        String[] newKeys = {"ic_subscribe_category_men_close", "ic_subscribe_category_automobiles", "ic_subscribe_category_toys", "Group 4"};

        String[] fileDirs = {
                "mipmap-mdpi/",
                "mipmap-hdpi/",
                "mipmap-xhdpi/",
                "mipmap-xxhdpi/",
                "mipmap-xxxhdpi/"
        };

        for (int j = 0; j < fileDirs.length; j++) {
            String filePath = "C:/Users/builder/Desktop/icon/" + fileDirs[j];
            File dir = new File(filePath);
            if (!dir.exists()) {
                continue;
            }
            File[] files = dir.listFiles();
            for (File file1 : files) {
                for (int i = 0; i < oldKeys.length; i++) {
                    // Only the part before the first dot is compared, so "ic_group_4.png" matches
                    // "ic_group_4" and becomes "Group 4.png".
                    if (file1.getName().split("\\.")[0].equals(oldKeys[i])) {
                        String[] splitName = file1.getName().split("\\.");
                        // A name with no dot gets ".png", so a file called "ic_group_4" is renamed
                        // to "Group 4.png".
                        String type = splitName.length > 1 ? "." + splitName[1] : ".png";
                        String newName = newKeys[i] + type;
                        // The target stays in the same density folder. renameTo reports failure by
                        // returning false, not by throwing.
                        if (!file1.renameTo(new File("C:/Users/builder/Desktop/icon/" + fileDirs[j] + newName))) {
                            System.err.println("Could not rename " + file1.getPath() + " to " + newName);
                        }
                    }
                }
            }

        }
    }
}
