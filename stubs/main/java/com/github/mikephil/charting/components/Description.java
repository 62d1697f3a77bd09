/** Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served by any registry here): only its enabled flag is used; it is never drawn here. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
