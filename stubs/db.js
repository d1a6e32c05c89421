// API stand-in data for json-server
module.exports = () => ({
    news: ["Sleep", "Food", "Play"].map((title, i) => ({
        id: i + 1, title, date: `2026-01-0${i + 1}`, content: `<p>${title}</p>`, sourceId: i % 2 + 1
    })),
    comments: [],
    sources: [{ id: 1, name: "Times" }, { id: 2, name: "Journal" }],
    mothers: [{ name: "Sara" }, { name: "Mina" }]
})
