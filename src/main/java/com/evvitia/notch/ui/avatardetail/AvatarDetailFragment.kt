/*
 * Shows one Picture through a data-bound layout whose view model comes from a factory holding that
 * picture. newInstance puts the picture in the arguments, onCreate reads it back, and onCreateView
 * then builds the binding and view model. The picture must therefore be set before the view is
 * created.
 */
package com.evvitia.notch.ui.avatardetail

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentAvatarDetailBinding
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.BaseFragment

import kotlin.jvm.JvmStatic

// argument key for the picture shown by the fragment
private const val KEY_PIC = "PIC"

class AvatarDetailFragment : BaseFragment() {

    private lateinit var viewModel: AvatarDetailViewModel
    private lateinit var binding: FragmentAvatarDetailBinding
    private lateinit var picture: Picture

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments are kept across recreation, so the picture is restored from here each
            // time.
            picture = it.getParcelable<Parcelable>(KEY_PIC) as Picture
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_avatar_detail,
            container, false)
        binding.lifecycleOwner = this
        // If the provider already holds an AvatarDetailViewModel for this fragment, it returns
        // that one and does not call the factory.
        viewModel = ViewModelProviders
            .of(this, AvatarDetailViewModelFactory(picture))
            .get(AvatarDetailViewModel::class.java)
        binding.viewModel = viewModel
        // Any touch on the background, even its first down event, finishes the hosting activity.
        binding.flBackground.setOnTouchListener { _, _ ->
            activity?.finish()
            true
        }
        // Returning true consumes every touch on the content, so it is not handed on to the views
        // behind it.
        binding.clContent.setOnTouchListener { _, _ ->
            true
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(picture: Picture) =
            AvatarDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PIC, picture)
                }
            }
    }
}
