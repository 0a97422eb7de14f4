/*
 * Renders one picture in a data-bound card whose aspect ratio is the picture's width to height,
 * e.g. 400 by 300 gives "400:300". Touching outside the card closes the activity. The picture is
 * read from the fragment arguments in onCreate, which must run before onCreateView because the
 * view model factory and the ratio both read it.
 */
package com.evvitia.notch.ui.gifdetail

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentGifDetailBinding
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.BaseFragment
import kotlin.jvm.JvmStatic

/**
 * Has the same value as the activity's extra key but is a separate constant used for the fragment
 * arguments.
 */
private const val KEY_PIC = "PIC"

class GifDetailFragment : BaseFragment() {

    private lateinit var picture: Picture

    private lateinit var viewModel: GifDetailViewModel

    private lateinit var binding: FragmentGifDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            picture = it.getParcelable<Parcelable>(KEY_PIC) as Picture
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gif_detail, container, false)
        binding.lifecycleOwner = this
        // The factory hands the picture to the view model; when a view model already exists for
        // this fragment, the provider returns it instead.
        viewModel = ViewModelProviders.of(this, GifDetailViewModelFactory(picture)).get(GifDetailViewModel::class.java)
        binding.viewModel = viewModel
        (binding.cvGif.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                picture.picWidth.toString() + ":" + picture.picHeight.toString()
        // touching outside the content closes the screen
        binding.flParent.setOnTouchListener { _, _ ->
            activity?.finish()
            // Any touch action, including the first down, closes the screen; returning true marks
            // the event handled.
            true
        }
        // touches on the content are consumed so they don't reach the parent
        binding.clContent.setOnTouchListener { _, _ -> true }
        return binding.root
    }

    companion object {

        @JvmStatic
        fun newInstance(pic: Picture) =
                GifDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(KEY_PIC, pic)
                    }
                }
    }
}
