package com.valtarix.sdk.web;

import com.valtarix.sdk.ui.base.fragment.BaseFragment;

/**
 * The SDK's fragment for web pages, handed to IUrlHandler and IWebUrlHandler.
 */
public abstract class WebFragment extends BaseFragment {
}
