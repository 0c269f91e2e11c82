/*
 * Checks how getUrl joins parameters: a base ending in a question mark gets them directly, and any
 * other base gets an ampersand first, e.g. MonthCard&a=1.
 */
package com.cyberia.game.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class H5UrlConstantsTest {

    @Test
    public void getUrlJoinsWithNothingAfterAQuestionMarkAndWithAnAmpersandOtherwise() {
        assertEquals("https://sys.gamesite.example/home/actcloudhook/faq?a=1",
                H5UrlConstants.getUrl(H5UrlConstants.cloud_fqa, "a=1"));
        assertEquals("https://sys.gamesite.example/home/MonthCard&a=1",
                H5UrlConstants.getUrl(H5UrlConstants.SHENG_QIAN_KA, "a=1"));
    }
}
