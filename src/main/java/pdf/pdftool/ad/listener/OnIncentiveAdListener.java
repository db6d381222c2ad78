/*
 * Single callback reporting a close, with a flag saying whether reward was verified.
 */
package pdf.pdftool.ad.listener;

public interface OnIncentiveAdListener {
    void onIncentiveAdClose(boolean rewardVerify);
}
