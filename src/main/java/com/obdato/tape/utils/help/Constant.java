package com.obdato.tape.utils.help;

public class Constant {
    /**
     * Set by the settings screen; MainActivity applies the new format and quality on its next
     * resume.
     */
    public static boolean needChange = false;
}
