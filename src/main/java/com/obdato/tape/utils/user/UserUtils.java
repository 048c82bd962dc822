package com.obdato.tape.utils.user;

public class UserUtils {

    /**
     * SPUtils keys.
     */
    public static class SpreContant {
        // true once the user has agreed to the user agreement and privacy policy
        public static final String SP_IS_PRIVACY = "sp_is_privacy";
    }
}
