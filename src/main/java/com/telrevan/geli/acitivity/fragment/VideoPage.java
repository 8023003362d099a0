package com.telrevan.geli.acitivity.fragment;

import com.telrevan.geli.acitivity.base.BaseFragment;

/**
 * Page 5 of MainActivity. Videos open in a player from the training page, so it shows nothing.
 */
public class VideoPage extends BaseFragment {
}
