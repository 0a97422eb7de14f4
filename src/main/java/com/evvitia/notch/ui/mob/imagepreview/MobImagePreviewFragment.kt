package com.evvitia.notch.ui.mob.imagepreview

import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentMobImagePreviewBinding
import com.evvitia.notch.ui.BaseFragment

/**
 * Shows the picture chosen for a new mob option full screen, zoomable.
 */
class MobImagePreviewFragment : BaseFragment() {

    companion object {

        private const val KEY_IMAGE = MobImagePreviewActivity.KEY_IMAGE

        fun newInstance(image: Uri): MobImagePreviewFragment {
            val fragment = MobImagePreviewFragment()
            val args = Bundle()
            args.putParcelable(KEY_IMAGE, image)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentMobImagePreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mob_image_preview, container, false)
        binding.setLifecycleOwner(this)
        // The layout gives the bar no left click, so back is wired here.
        binding.appBar.setLeftClickListener(View.OnClickListener { activity?.finish() })
        // Not through the image cache: the picked picture is always written to the same file.
        binding.pvImage.setImageURI(arguments?.getParcelable(KEY_IMAGE))
        return binding.root
    }
}
