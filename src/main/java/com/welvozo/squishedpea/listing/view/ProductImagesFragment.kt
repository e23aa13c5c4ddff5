/*
 * Shows a product's images as a swipeable full-size pager with a thumbnail list kept in step with
 * it. Dagger injects the factory and the thumbnail adapter in onAttach, before the view model is
 * first touched. onViewCreated wires up the toolbar, builds the pager adapter and links pager page
 * changes to the thumbnail selection. It then observes the view model's image list and asks it to
 * load the product named by the navigation arguments. Each emitted list goes to both adapters, and
 * the pager then jumps to the starting image position.
 */
package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentProductImagesBinding
import com.welvozo.squishedpea.listing.view.adapter.ProductImagesAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductViewPagerImageCarouselAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductViewPagerImageCarouselDiffCallback
import com.welvozo.squishedpea.listing.viewmodel.ProductImagesViewModel
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ProductImagesFragment:
    BaseFragment<FragmentProductImagesBinding>(FragmentProductImagesBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var productImagesAdapter: ProductImagesAdapter
    lateinit var productViewPagerImageCarouselAdapter: ProductViewPagerImageCarouselAdapter
    /**
     * Created lazily on first access, so viewModelFactory must already have been injected by
     * onAttach by then.
     */
    private val productImagesViewModel by viewModels<ProductImagesViewModel> { viewModelFactory }

    /**
     * The pager page to start on; it stays 0 until onViewCreated replaces it with the navigation
     * argument.
     */
    private var imagePosition = DEFAULT_INDEX

    private val args: ProductImagesFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication)
            .component
            .productListingComponent()
            .create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBarConfiguration = (activity as MainActivity).getAppBarConfiguration()

        with(_binding?.toolbarBinding) {
            this?.toolbar?.setupWithNavController(
                findNavController(), appBarConfiguration
            )

            this?.toolbar?.title = getString(R.string.common_products_lbl)
        }
        productViewPagerImageCarouselAdapter =
            ProductViewPagerImageCarouselAdapter(ProductViewPagerImageCarouselDiffCallback)

        _binding?.run {
            imagesPager.adapter = productViewPagerImageCarouselAdapter
            imagesList.adapter = productImagesAdapter
            // Every pager swipe marks the same index in the thumbnail list and scrolls it into
            // view, so both views show the same image.
            imagesPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    productImagesAdapter.selectedPosition = position
                    imagesList.scrollToPosition(position)
                    productImagesAdapter.refreshSelection()
                }
            })
        }

        productImagesViewModel.productImages.observe(viewLifecycleOwner) { images ->
            productImagesAdapter.submitList(images)
            productViewPagerImageCarouselAdapter.submitList(images)
            // Jumps without animation: with a start position of 2, the pager opens directly on the
            // third image each time a new list arrives.
            _binding?.imagesPager?.setCurrentItem(imagePosition, false)
        }

        imagePosition = args.imagePositionArg
        // With a null product id, no load is requested.
        args.prodIdArg?.let {
            productImagesViewModel.run {
                loadProduct(it)
            }
        }
    }

    companion object {
        //Indicates the default index for images
        const val DEFAULT_INDEX = 0
    }
}
