/*
 * Public-field holder for a jump flag and two optional extra strings.
 */
package com.velratro.tmc.bean;

public class JpushJumpInfo {

    public int flag = -1;
    public String extra1;
    public String extra2;

    /**
     * The flag's default of -1 is always overwritten, since this is the only constructor.
     */
    public JpushJumpInfo(int flag) {
        this.flag = flag;
    }
}
