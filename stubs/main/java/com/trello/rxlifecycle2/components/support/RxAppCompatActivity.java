/**
 * Stand-in for RxLifecycle2's RxAppCompatActivity (com.trello.rxlifecycle2). The served rxlifecycle-components 2.2.2
 * extends the old support library's android.support.v7.app.AppCompatActivity and cannot load beside androidx; the
 * app only uses it as a superclass (RxBaseActivity) and calls no rxlifecycle API.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

/**
 * No lifecycle events or bindToLifecycle here, unlike RxLifecycle's class.
 */
public abstract class RxAppCompatActivity extends AppCompatActivity {
}
