package torvirio.common_function;

import torvirio.utils.GlobalUtils;

/** Null-safe conversions used by the SR forms and objects. */
public class common_functioncls {

    /**
     * The result on null or bad input is whatever GlobalUtils returns; no extra checks are made
     * here.
     */
    public String tostring(Object o) {
        return GlobalUtils.churuf(o);
    }

    public Integer toInt(String s) {
        return GlobalUtils.toInt(s);
    }

    public Double toDbl(String s) {
        return GlobalUtils.toDbl(s);
    }
}
