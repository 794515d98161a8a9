package one.premier.feature.service.products.entity

/**
 * Equality, hashCode and copy cover every property, lists included. Fields without a default
 * (payCode, dependentProductCodes, name, serviceProductName, sort, linksUserAgreement,
 * isAdvantagesActive, tariffs) must always be given; the rest default to null. isActive is
 * nullable, so callers must decide how to treat a missing flag.
 */
public data class ServiceProduct(
    val payCode: String,              //код продукта для оплаты
    val umaId: Int? = null,           //идентификатор продукта в UMA
    val dependentProductCodes: List<DependentProductCode>,
    val name: String,                 //наименование сервисного продукта
    val serviceProductName: String,           //наименование сервисного продукта
    val sort: Int,                    //признак для сортировки
    val serviceOffer: ServiceOffer? = null,      //предложение ДЗ
    val isActive: Boolean? = null,                     //признак возможности отображения продукта в приложении
    val linksUserAgreement: String,      //публичный адрес пользовательского соглашения продукта
    val personalDataLink: String? = null,         //публичный адрес для получения Согласия на обработку персональных данных
    val promotionRulesLink: String? = null,       //прямая ссылка на правила проведения акции
    val legalInfoBlock: String? = null,           //юридическая информация
    val logo: String? = null,                     //логотип
    val description: String? = null,             //описание
    val authDescription: String? = null,        //описание авторизации
    val descriptionPay: String? = null,           //блок Способ оплаты
    val moreInfo: String? = null,          //блок более подробно
    val landingInfo: LandingInfo? = null,         //блок описание продукта для лендинга
    val images: List<ServiceImage>? = null,       //блок с картинками продукта
    val isAdvantagesActive: Boolean,                 //признак активности секции преимуществ
    val advantagesHeader: String? = null,     //наименовение секции преимуществ
    val advantageIconsMoreInfo: String? = null, //описание секции преимуществ
    val advantageCards: List<AdvantageCard>? = null, //коллекция преимуществ карточкой
    val advantageIcons: List<AdvantageIcon>? = null, //коллекция преимуществ иконками
    val tariffs: List<ServiceProductTariff>,      //тарифы продукта
) {
    // Both fields are required; rule is kept as raw text and is not parsed or checked here.
    data class DependentProductCode(
        val productCode: String,
        val rule: String,
    )

    // All fields are required; paymentValue is a plain Int with no unit or range checked here.
    data class ServiceOffer(
        val tariffCode: String,               //идентификатор тарифа для ДЗ
        val descriptionFull: String,        //описание ДЗ
        val paymentValue: Int, //стоимость ДЗ
        val descriptionButton: String, //наименование кнопки
    )

    // Every field is optional, so an all-null instance is valid.
    data class LandingInfo(
        val header: String? = null,    //заголовок блока
        val subheader: String? = null, //Подзаголовок
        val moreInfo: String? = null, //описание блока
        val images: List<ServiceImage>? = null
    )

    // Only size and sort are required.
    data class AdvantageCard(
        val size: AdvantageCardSize,   //размер карточки
        val sort: Int,                    //признак для сортировки
        val blockNumber: Int? = null,     //номер блока в группе блоков
        val logo: String? = null,         //логотип
        val header: String? = null,       //наименование
        val subheader: String? = null,    //описание короткое
        val moreInfo: String? = null,     //описание подробное
        val images: List<ServiceImage>? = null,   //массив картинок

    )

    // Only sort is required; an icon may lack both header and image URL.
    data class AdvantageIcon(
        val sort: Int,                    //признак для сортировки
        val header: String? = null,   //заголовок
        val imageUrl: String? = null, //ссылка на картинку

    )
}
