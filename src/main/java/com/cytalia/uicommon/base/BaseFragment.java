package com.cytalia.uicommon.base;

import androidx.fragment.app.Fragment;

/**
 * The fragments' common base.
 */
public class BaseFragment extends Fragment {
}
